/*
 * Wraps an int status that can be read from the public field or through getState.
 */
package cn.drasavia.pro.postmanager.event;

public class WxResultEvent {
    public int status;
    public WxResultEvent(int status){
        this.status = status;
    }
    public int getState(){
        return status;
    }
}
