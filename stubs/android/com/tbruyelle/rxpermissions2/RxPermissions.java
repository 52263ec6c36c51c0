// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry: only the members this app and MVPArms PermissionUtil call.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Answers from the permission state the system already holds for the app, when subscribed.
 * No system dialog is shown: a permission not yet granted is answered as denied.
 */
public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once if every permission is granted, false otherwise. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /** Emits one {@link Permission} per name, in the order given. */
    public Observable<Permission> requestEach(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("at least one permission must be asked for"));
        }
        return Observable.defer(() -> {
            List<Permission> answers = new ArrayList<>();
            for (String name : permissions) {
                boolean granted = isGranted(name);
                boolean rationale = !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                answers.add(new Permission(name, granted, rationale));
            }
            return Observable.fromIterable(answers);
        });
    }
}
