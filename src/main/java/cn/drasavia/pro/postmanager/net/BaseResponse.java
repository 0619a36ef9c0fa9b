package cn.drasavia.pro.postmanager.net;

/**
 * The envelope of every ApiUrl answer: {"code": 0, "msg": "...", "body": ...}.
 * Code 0 is success; any other code goes to MyObserver.onHandleCode.
 */
public class BaseResponse<T> {

    public int code;
    public String msg;
    public T body;
}
