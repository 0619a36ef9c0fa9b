package cn.drasavia.pro.postmanager.ui.home.send.listener;

/**
 * Delivers a change result; requestCode is handed back so one listener can tell several requests
 * apart.
 */
public interface OnChangeFeeReasonListener {


    void onChangeResult(int requestCode, String replyTicketNumber);


}
