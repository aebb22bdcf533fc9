/*
 * Lets a customer-list fragment phone a customer. It shows a confirmation dialog first, then
 * requests the CALL_PHONE permission through the base fragment, and dials only from the goOn
 * callback given to that request. One number gives a dialog with a confirm button, while several
 * numbers give a list to pick from.
 */
package com.telvafen.servicepersonal.customer.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseFragment;
import com.telvafen.servicepersonal.dialogs.CallPhoneDialog;

public abstract class AbsCallPhoneFragment extends BaseFragment {


    /**
     * Dials at once with ACTION_CALL, with no dialer screen to confirm in between, which needs the
     * CALL_PHONE permission; the overload below requests it before reaching here. The number
     * follows "tel:" exactly as given.
     */
    protected void callPhone(String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNo);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * phoneNos is usually a phone string split on commas. "a,b" gives two entries and the list
     * branch, and "a" gives one entry and the confirm branch.
     */
    protected void callPhone(String name, String[] phoneNos) {

        if (phoneNos.length == 1) {
            new CallPhoneDialog.Bulider(getActivity())
                    .setTitle(getString(R.string.sure_you_want_to_make_a_call))
                    .setSubtitle(name + "\n" + phoneNos[0])
                    .setBtnSure(getString(R.string.sure_tip), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPermissions(new AfterObtainPermissions() {
                                @Override
                                public void goOn() {
                                    callPhone(phoneNos[0]);
                                }
                            }, Manifest.permission.CALL_PHONE);
                        }
                    })
                    .build()
                    .show();
        } else {
            // With several numbers there is no confirm button: tapping a row is the confirmation,
            // and the row position indexes phoneNos directly.
            new CallPhoneDialog.Bulider(getActivity())
                    .setTitle(getString(R.string.sure_you_want_to_make_a_call))
                    .setSubtitle(name)
                    .hideBtnSure()
                    .setMaxLine(3.5f)
                    .setDialogList(phoneNos, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            requestPermissions(new AfterObtainPermissions() {
                                @Override
                                public void goOn() {
                                    callPhone(phoneNos[position]);
                                }
                            }, Manifest.permission.CALL_PHONE);
                        }
                    })
                    .build()
                    .show();
        }
    }

}
