// Stand-in for UMeng share's SHARE_MEDIA (not served by Maven Central); used by module EasyJsBridge and basic WebViewFragment.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
