/*
 * Shows a bottom sheet in which a payment PIN is typed into a PayPasswordView, then passes the
 * finished PIN to a PayPinCallback. initView looks up the widgets and sets the header.
 * initListener registers the fragment as the password listener and wires the close button.
 * onResume clears any earlier input. No presenter is used, and callback has to be assigned by
 * whoever shows the sheet.
 */
package app.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sp.android_common.base.BaseBottomFragment;
import com.sp.android_common.base.BasePresenter;

import my.gov.norlenix.spaymerchant.R;
import my.gov.norlenix.spaymerchant.widget.PayPasswordView;

public class PayPinFragment extends BaseBottomFragment implements PayPasswordView.PayPasswordListener {

    public PayPasswordView payPasswordView;
    public ImageView closeButton;

    /**
     * Holds the last completed PIN; resetting the input field in onResume does not clear it.
     */
    public String pin;

    public PayPinCallback callback;

    @Override
    public int createViewLayoutId() {
        return R.layout.fragment_pay_pin;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initDate() {
        super.initDate();
    }

    @Override
    public void initListener() {
        // Registering this fragment as the PayPasswordView's listener is how onPasswordComplete
        // gets called.
        payPasswordView.setPassword(this);

        closeButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void initView(View view) {
        payPasswordView = view.findViewById(R.id.ppv_content);
        closeButton = view.findViewById(R.id.iv_back);
        // The shared header's back icon is swapped for a close icon, and the title is set to the
        // payment-PIN prompt.
        closeButton.setImageResource(R.drawable.ic_close);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(R.string.string_enter_payment_pin);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the field is cleared on every resume, a reopened sheet starts empty instead of
        // showing earlier digits.
        payPasswordView.passwordEditText.setText("");

    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Remove this fragment from the manager before showing it
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Removing this instance first lets show add it again if an earlier show left it in
            // the manager. Any exception from the transaction or from show is printed and
            // swallowed, so the sheet may simply not appear.
            ft.remove(this);
            ft.commit();
            super.show(fragmentManager,tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the completed PIN and hands it to the callback.
     */
    @Override
    public void onPasswordComplete(String password) {
        pin = password;
        // callback is used without a null check, so it must be set before the last digit is
        // entered.
        callback.onPinEntered(pin);
    }

    /**
     * Receives the PIN once all its digits are entered.
     */
    public interface PayPinCallback {
        void onPinEntered(String pin);
    }
}
