// Stand-in for the maker's base library (not served): asks for runtime permissions after a confirm prompt.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

public class XXPermissionManager {

    public interface PermissionListener {
        void requestResult(boolean allGranted);
    }

    /** Calls back true at once when every permission is held; else shows the prompt and, on confirm, asks for them. */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean showPrompt, boolean showSettingTip, String title,
                                                               String message, boolean showDeniedTip, String deniedPrompt,
                                                               PermissionListener listener, String... permissions) {
        if (allGranted(context, permissions)) {
            listener.requestResult(true);
            return;
        }
        DialogUtil.showConfirmRreceiptDialog(context, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                RequestFragment fragment = new RequestFragment();
                fragment.permissions = permissions;
                fragment.listener = listener;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
            }

            @Override
            public void cancel() {
                listener.requestResult(false);
            }
        });
    }

    private static boolean allGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A fragment with no view that asks for the permissions and reports the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.requestResult(allGranted(requireContext(), permissions));
        }
    }
}
