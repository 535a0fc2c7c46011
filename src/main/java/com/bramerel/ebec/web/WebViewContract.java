/*
 * Pairs a view that receives socket JSON with a presenter that subscribes and unsubscribes socket
 * messages by tag.
 */
package com.bramerel.ebec.web;

import com.bramerel.basic.IPresenter;
import com.bramerel.basic.IPresenterView;

public class WebViewContract {

    interface View extends IPresenterView {
        //收到socket消息，传递给h5
        void onLoadWebSocketMessage(String json);
    }

    interface Presenter extends IPresenter {
        //注册订阅socket
        void registered(String tag);
        //注销订阅socket
        void unregistered();

    }
}
