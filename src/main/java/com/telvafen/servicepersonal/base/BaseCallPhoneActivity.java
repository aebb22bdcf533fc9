/*
 * Adds phone dialing to BaseActivity screens. The name-and-numbers callPhone shows a
 * CallPhoneDialog, with a confirm button for one number or a tappable list for several. The chosen
 * number is passed through requestPermissions for CALL_PHONE, and once the permission is granted
 * the single-number callPhone starts the call.
 */
package com.telvafen.servicepersonal.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.AdapterView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.dialogs.CallPhoneDialog;

public abstract class BaseCallPhoneActivity extends BaseActivity {
    /**
     * Dials straight away with ACTION_CALL, with no dialer screen in between.
     */
    protected void callPhone(final String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNo);
        intent.setData(data);
        // Without CALL_PHONE the call returns silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    protected void callPhone(final String name, final String[] phoneNos) {
        // An array of any length other than 1, including empty, takes the list branch.
        if (phoneNos.length == 1) {
            new CallPhoneDialog.Bulider(this)
                    .setTitle(getString(R.string.sure_you_want_to_make_a_call))
                    .setSubtitle(name + "\n" + phoneNos[0])
                    .setBtnSure(getString(R.string.sure_tip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The call runs at once if CALL_PHONE is already held, or after the
                            // user grants it; if it is denied, nothing happens.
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
            new CallPhoneDialog.Bulider(this)
                    .setTitle(getString(R.string.sure_you_want_to_make_a_call))
                    .setSubtitle(name)
                    .hideBtnSure()
                    .setMaxLine(3.5F)
                    .setDialogList(phoneNos, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // position is captured as final so the callback dials the tapped entry
                            // even when it runs after the permission prompt.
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
