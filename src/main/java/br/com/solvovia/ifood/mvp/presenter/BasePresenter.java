/*
 * Gives presenters no-op hooks matching activity and fragment callbacks, from restoring state
 * through destroy plus activity and permission results, so a subclass overrides only those it
 * needs.
 */
package br.com.solvovia.ifood.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;

public abstract class BasePresenter {

    protected BasePresenter() {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void saveState(Bundle outState) {
    }


    public void destroy() {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
