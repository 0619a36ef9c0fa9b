package cn.drasavia.pro.postmanager.ui.home.send.listener;

/**
 * Delivers the chosen change-fee reason: its index in the option list and its text.
 */
public interface OnChangeFeeReasonListener {


    void onChangeResult(int option, String optionText);


}
