/*
 * Screen for changing the logged-in account's password. Three fields take the old, new and
 * confirmed password, each with its own clear icon, and the next button is enabled only while all
 * three hold text. A tap on next checks the input locally, then posts the login name stored under
 * "num" together with both passwords through the presenter's loader and api. showPdf, the view's
 * success hook, opens ConfirmActivity, and showPdfError toasts the message.
 */
package my.gov.norlenix.spaymerchant.business.forget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.sp.android_common.base.BaseActivity;
import com.sp.android_common.base.BasePresenter;
import com.sp.android_common.utils.SharedPreferencesUtils;
import com.sp.android_common.utils.ToastUtil;
import com.sp.android_common.utils.screen.StatusBarUtil;

import app.api.presenter.GetPdfCallback;
import app.api.presenter.GetPdfLoader;
import app.api.presenter.GetPdfPresenter;
import app.api.presenter.GetPdfView;

import java.util.HashMap;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.bean.InnerBaseBean;

public class ChangePasswordActivity extends BaseActivity implements GetPdfView, TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.et_old)
    public TextInputEditText etOld;
    @BindView(R.id.et_new)
    public TextInputEditText etNew;
    @BindView(R.id.et_confirm)
    public TextInputEditText etConfirm;
    @BindView(R.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.iv_old)
    public ImageView ivOld;
    @BindView(R.id.iv_new)
    public ImageView ivNew;

    public static void launch(Context context){
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // onViewClicked casts mPresenter back to GetPdfPresenter to reach its loader and context,
        // so the type returned here must stay in step with that cast.
        return new GetPdfPresenter(mContext);
    }

    @Override
    public int createContentView() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initListener() {
        // This one activity is the text watcher and focus listener for all three fields and the
        // click listener for the three clear icons; the callbacks tell the fields apart by
        // reference.
        etOld.addTextChangedListener(this);
        etNew.addTextChangedListener(this);
        etConfirm.addTextChangedListener(this);
        etOld.setOnFocusChangeListener(this);
        etNew.setOnFocusChangeListener(this);
        etConfirm.setOnFocusChangeListener(this);
        ivNew.setOnClickListener(this);
        ivOld.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void showPdf(InnerBaseBean sr) {
        ConfirmActivity.launch(mContext);
    }

    @Override
    public void showPdfError(String error) {
        ToastUtil.show(mContext,error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three texts are read on every change because the enable rule below looks at every
        // field, not only the one that changed.
        Editable ns = etNew.getText();
        Editable os = etOld.getText();
        Editable cs = etConfirm.getText();
        if (ns == null || os == null || cs == null)
            return;

        String n = ns.toString();
        String o = os.toString();
        String c = cs.toString();

        // s is matched by reference to the Editable of the field that changed, so only that
        // field's clear icon is toggled: shown when it has text, gone when it is empty.
        if (s == ns) {
            if (n.length() > 0)
                ivNew.setVisibility(View.VISIBLE);
            else
                ivNew.setVisibility(View.GONE);
        } else if (s == os) {
            if (o.length() > 0)
                ivOld.setVisibility(View.VISIBLE);
            else
                ivOld.setVisibility(View.GONE);
        } else if (s == cs) {
            if (c.length() > 0)
                ivCancel.setVisibility(View.VISIBLE);
            else
                ivCancel.setVisibility(View.GONE);
        }

        // Example: with old and new filled but confirm empty, the button stays inactive and
        // disabled; typing one character into confirm enables it.
        if (n.length() > 0 && o.length() > 0 && c.length() > 0) {
            btnNext.setBackgroundResource(R.drawable.next_normal);
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundResource(R.drawable.next_inactive);
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A clear icon shows only while its field both has focus and holds text, so moving focus
        // away hides it even when text remains.
        if (v == etOld) {
            Editable os = etOld.getText();
            if (hasFocus && os != null && os.length() > 0)
                ivOld.setVisibility(View.VISIBLE);
            else
                ivOld.setVisibility(View.GONE);
        }else if (v == etNew){
            Editable os = etNew.getText();
            if (hasFocus && os != null && os.length() > 0)
                ivNew.setVisibility(View.VISIBLE);
            else
                ivNew.setVisibility(View.GONE);
        }else if (v == etConfirm) {
            Editable cs = etConfirm.getText();
            if (hasFocus && cs != null && cs.length() > 0)
                ivCancel.setVisibility(View.VISIBLE);
            else
                ivCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each clear icon empties its own field; the afterTextChanged that follows hides the icon
        // and disables next.
        switch (v.getId()) {
            case R.id.iv_cancel: {
                etConfirm.setText("");
                break;
            }
            case R.id.iv_old: {
                etOld.setText("");
                break;
            }
            case R.id.iv_new: {
                etNew.setText("");
                break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_next, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
                etConfirm.setText("");
                break;
            case R.id.btn_next:
                String oldPass = String.valueOf(etOld.getText());
                String newPass = String.valueOf(etNew.getText());
                String confirmPass = String.valueOf(etConfirm.getText());
                // Checks run in order, and the first failure toasts its message and stops: empty
                // old or confirm, new equal to old, new differing from confirm, then format. An
                // empty new password with a filled confirm is caught by the mismatch check.
                if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(confirmPass)){
                    ToastUtil.show(mContext,getResources().getString(R.string.string_pass_error));
                    return;
                }
                if (oldPass.equals(newPass)){
                    ToastUtil.show(mContext,getResources().getString(R.string.string_pass_same_error));
                    return;
                }
                if (!newPass.equals(confirmPass)){
                    ToastUtil.show(mContext,getResources().getString(R.string.string_two_pass_error));
                    return;
                }
                // The new password must be 8 to 20 letters, digits or underscores, and may be
                // neither all digits nor all letters and underscores: "abc12345" passes, while
                // "12345678" and "abcdefgh" fail.
                if (!newPass.matches("^(?![0-9]+$)(?![a-zA-Z_]+$)[0-9A-Za-z_]{8,20}$")){
                    ToastUtil.show(mContext,getResources().getString(R.string.string_forget_regex));
                    return;
                }
                // The request is built here from the presenter's loader and a GetPdfCallback bound
                // to the presenter and its context; resetPassword is wrapped with loader.observe
                // and then subscribed.
                GetPdfPresenter presenter = (GetPdfPresenter) mPresenter;
                GetPdfLoader loader = presenter.loader;
                GetPdfCallback callback = new GetPdfCallback(presenter, presenter.context);
                HashMap<String, String> params = new HashMap<>();
                // The login name is read from the preference key "num", with an empty-string
                // default when nothing is stored.
                params.put("loginName", (String) SharedPreferencesUtils.getParam(loader.context, "num", ""));
                params.put("oldPassword", oldPass);
                params.put("newPassword", newPass);
                loader.observe(loader.api.resetPassword(params)).subscribe(callback);

                break;
        }
    }
}
