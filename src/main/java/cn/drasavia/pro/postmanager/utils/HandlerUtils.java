/*
 * Provides a Handler that passes each message to a listener it holds only through a weak
 * reference, so the handler does not keep the listener alive. Messages that arrive after the
 * listener is collected are dropped. The outer class cannot be instantiated.
 */
package cn.drasavia.pro.postmanager.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class HandlerUtils {

    private HandlerUtils(){
        // The constructor throws, so even a reflective call cannot create an instance.
        throw new UnsupportedOperationException("you can not instantiate me...");
    }

    public static class MyHandler extends Handler {

        WeakReference<OnReceiveMessageListener> mListenerWeakReference;

        public MyHandler(OnReceiveMessageListener listener){
            mListenerWeakReference = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference means the listener is gone, and the message is ignored.
            if(mListenerWeakReference !=null && mListenerWeakReference.get() != null){
                mListenerWeakReference.get().handlerMessage(msg);
            }
        }
    }

    public interface OnReceiveMessageListener{
        public void handlerMessage(Message msg);
    }
}
