/*
 * Startup screen that only lets the user in after privacy consent. Without the stored consent flag
 * it shows a consent dialog. Accepting initialises the third-party SDKs, asks the presenter to
 * enter the app and saves the flag, while declining exits the app. toMain initialises the ad
 * manager, and only in its completion callback shows the splash ad in the binding's container.
 * When the splash finishes, MainActivity opens and this screen finishes. A masker view swallows
 * touches while the ad manager asks for touch blocking.
 */
package com.torsavel.online.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bdsqpog.vtfl.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.torsavel.online.common.App;
import com.torsavel.online.databinding.ActivityLauncherBinding;
import com.torsavel.online.ui.mime.main.MainActivity;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // Both consent paths in permissionsCheck call presenter.enterApp, so the presenter must
        // exist before permissionsCheck runs.
        createPresenter(new LauncherPresenterImpl(this));
        // 未同意隐私协议时先弹窗询问,否则直接进入
        permissionsCheck();


    }

    private void permissionsCheck() {
        // Once the flag has been stored as true, later launches skip the dialog and go straight to
        // enterApp.
        if(!SharedPreferencesUtil.getArgeePrivacy(this)){
            showPermissionsDialog();
        }else {
            presenter.enterApp();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                // In this class the SDKs are initialised only on this accept path, and the consent
                // flag is written after enterApp has been requested.
                VTBApplication.getInstance().initThirdSdk();
                presenter.enterApp();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this,true);
            }

            @Override
            public void onNo() {
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // The privacy page also receives the channel type and the privacy text; the
                // agreement handler below sends the terms text and no channel type.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","示例科技");
                intent.putExtra("replayAppName","伴读圣书");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","示例科技");
                intent.putExtra("replayAppName","伴读圣书");
                intent.putExtra("app_terms", App.appTerms);
                startActivity(intent);
            }
        });
        // Skips showing the dialog if the activity is already finishing, because its window can no
        // longer host a dialog.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void bindEvent() {

        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so views under the masker get nothing while
                // blocking is requested; returning false lets the touch through.
                if (AdManager.getInstance().shouldBlockTouch()) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }


    @Override
    public void initView() {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void toMain() {
        // The splash is requested only from the init callback, so showSplashAd runs after the ad
        // manager has finished initialising.
        AdManager.getInstance().init(this, App.channelType, new AdManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    /**
     * 展示开屏页,结束后进入主页面
     */
    private void start() {

        AdManager.getInstance().showSplashAd(this, binding.container, new AdManager.SplashCallback() {
            @Override
            public void onFinish() {
                //跳主页
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back on the main screen
                // does not return to the splash.
                finish();
            }
        });
    }

}
