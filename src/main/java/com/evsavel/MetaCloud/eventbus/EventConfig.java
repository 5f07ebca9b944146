package com.evsavel.MetaCloud.eventbus;

/**
 * Event codes are bare ints, so each value must stay distinct or receivers cannot tell two events
 * apart.
 */
public interface EventConfig {
     int differprice=1;//价格趋势
     int MarketDismiss=2;//行情弹出
     int SAVE_PLATFORM=3;//修改平台和盐仓号
     int NoticeDismiss=4;//公告
     int AddAssets=5;//新增资产
     int DeleteAssets=6;//删除资产
     int FollowAssets=7;//关注资产
     int DeleteReview=8; //删除评论
     int keyword=9;//根据关键字搜索
    int InMoneyEvent= 10; //金额
    int InBuyPrompt = 11;  //购置提示
}
