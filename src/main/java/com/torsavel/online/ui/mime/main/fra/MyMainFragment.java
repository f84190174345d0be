/*
 * Profile tab of the main pager. It routes taps on its rows to the about, feedback, agreement and
 * privacy screens or to the system permission page. It also binds a switch to the ad manager's
 * personalised-ad setting. The switch is set from the stored setting before its listener is
 * attached, so loading the initial value does not write it back. On every resume the fragment asks
 * the ad manager to check the ad switch against AdConfig.enabled.
 */
package com.torsavel.online.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.bdsqpog.vtfl.R;
import com.viterbi.basecore.AdConfig;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.torsavel.online.common.App;
import com.torsavel.online.databinding.FraMainMyBinding;

/**
 * 我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {

        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onClickCallback(View view) {
        // Rows are told apart by view id, and an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_tiaokuan:
                // The agreement page gets the terms text; the privacy case below also sends the
                // channel type and the privacy text, the same extras the launcher's consent dialog
                // sends.
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName","示例科技");
                intent2.putExtra("replayAppName","伴读圣书");
                intent2.putExtra("app_terms", App.appTerms);
                startActivity(intent2);
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","示例科技");
                intent.putExtra("replayAppName","伴读圣书");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_yinsi_setting:
                JumpPermissionManagement jpm = new JumpPermissionManagement(getActivity());
                jpm.jumpPermissionPage();
                break;
        }
    }

    @Override
    public void initView() {
        boolean isOn = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        // setChecked runs before the listener is attached, so this initial sync does not call
        // setPersonalizedEnabled.
        binding.stGxh.setChecked(isOn);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });
        // Hidden here, so this row takes no taps while it stays GONE, even though onClickCallback
        // has a case for it.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void bindEvent() {
        // A single listener set on the binding feeds onClickCallback, which separates the rows by
        // id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the screens opened above, so the ad switch
        // is checked again each time this tab comes back to the foreground.
        AdManager.getInstance().checkAdSwitch(getActivity(), AdConfig.enabled);
    }
}
