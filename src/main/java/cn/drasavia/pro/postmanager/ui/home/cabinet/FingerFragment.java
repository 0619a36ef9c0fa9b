/*
 * Shows a fingerprint prompt and starts fingerprint authentication as soon as the dialog is built.
 * A match dismisses the dialog and calls byValue on the hosting MoreSetActivity. A mismatch or an
 * error rewrites the dialog's message in place. The cancellation signal made alongside the dialog
 * is cancelled when the view is destroyed, which ends the pending authentication.
 */
package cn.drasavia.pro.postmanager.ui.home.cabinet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;

/**
 * Android 9 以下删除柜体前的指纹验证弹窗，验证通过后由 MoreSetActivity 删除柜体
 */
public class FingerFragment extends DialogFragment {

    /**
     * Created anew in every onCreateDialog and cancelled in onDestroyView, so it ties each
     * authenticate call to its teardown.
     */
    private CancellationSignal cancellationSignal;
    private AlertDialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in a field so the callbacks can change its message after the dialog has been
        // created.
        dialog = new AlertDialog.Builder(requireActivity())
                .setTitle("指纹验证")
                .setMessage("请验证已有指纹")
                .setNegativeButton("取消", (d, which) -> dismiss())
                .create();
        cancellationSignal = new CancellationSignal();
        // No crypto object, flags 0 and no handler, so only the fingerprint match itself is
        // checked.
        FingerprintManagerCompat.from(requireContext()).authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                // Dismiss first, then hand the cabinet deletion to the host, which must be a
                // MoreSetActivity.
                dismiss();
                ((MoreSetActivity) getActivity()).byValue();
            }

            @Override
            public void onAuthenticationFailed() {
                dialog.setMessage("指纹不匹配，请重试");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                dialog.setMessage(errString);
            }
        }, null);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the sensor listening whenever the dialog goes away, whether by a match, the cancel
        // button or back.
        cancellationSignal.cancel();
    }
}
