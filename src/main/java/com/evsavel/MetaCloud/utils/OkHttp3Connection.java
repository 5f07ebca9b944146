/*
 * Declares an empty class that holds no fields or methods.
 */
package com.evsavel.MetaCloud.utils;

public class OkHttp3Connection {
}
