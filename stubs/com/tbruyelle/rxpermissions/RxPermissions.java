// Stand-in for RxPermissions: emits true at once when every permission is already granted; otherwise
// asks for them through a headless framework fragment and emits the user's answer when it comes back
// (true only when every one is then granted).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            // There is no API-level check: checkSelfPermission needs API 23, while RxPermissions
            // grants everything below it.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return ask(permissions);
            }
        }
        return Observable.just(true);
    }

    private Observable<Boolean> ask(String[] permissions) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commit();
            fragmentManager.executePendingTransactions();
        }
        fragment.answer = PublishSubject.create();
        fragment.requestPermissions(permissions, REQUEST_CODE);
        return fragment.answer;
    }

    /** Receives the system's answer to the request. */
    public static class PermissionsFragment extends Fragment {
        private PublishSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (answer == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            answer.onNext(granted);
            answer.onCompleted();
        }
    }
}
