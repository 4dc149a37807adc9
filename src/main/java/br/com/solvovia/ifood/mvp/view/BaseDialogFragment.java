/*
 * Base dialog fragment that owns one presenter and forwards lifecycle callbacks, saved state,
 * activity results and permission results to it. The presenter is created and restored in
 * onActivityCreated, so it is null before then; the other forwards run after the superclass call,
 * except onDestroy, which tears down the presenter first.
 */
package br.com.solvovia.ifood.mvp.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import br.com.solvovia.ifood.mvp.presenter.BasePresenter;

public abstract class BaseDialogFragment<Presenter extends BasePresenter> extends DialogFragment {

    protected Presenter presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getActivity supplies the host activity, which is attached by the time onActivityCreated
        // runs.
        presenter = createPresenter(getActivity());
        presenter.restoreState(savedInstanceState);
    }

    protected abstract Presenter createPresenter(Activity activity);

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void onDestroy() {
        // destroy reaches the presenter before the fragment's own teardown, the reverse of the
        // order in BaseActivity2.onDestroy.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.handlePermissionsResult(requestCode, permissions, grantResults);
    }
}
