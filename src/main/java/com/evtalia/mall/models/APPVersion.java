package com.evtalia.mall.models;

/**
 * Version information of the installed app, handed out by getAPPVersionManager.
 */
public class APPVersion {
}
