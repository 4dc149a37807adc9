/*
 * Base activity that owns one presenter and forwards each lifecycle callback to it after the
 * framework's own handling. onCreate is final: it creates the presenter through createPresenter,
 * calls onPresenterReady, then restoreState, so subclasses hook in through those two methods
 * instead of overriding onCreate. Every setContentView overload also installs the toolbar and
 * passes the action bar to configureActionBar.
 */
package br.com.solvovia.ifood.mvp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import br.com.solvovia.ifood.mvp.presenter.BasePresenter;
import br.com.paparango.R;

@SuppressLint("Registered")
public abstract class BaseActivity2<Presenter extends BasePresenter> extends AppCompatActivity {

    public Presenter presenter;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setupToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupToolbar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        setupToolbar();
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(this);
        // Subclass setup in onPresenterReady runs before the presenter restores saved state; on a
        // fresh launch that bundle is null.
        onPresenterReady(savedInstanceState);
        presenter.restoreState(savedInstanceState);
    }

    protected void onPresenterReady(Bundle savedInstanceState) {
    }

    protected abstract Presenter createPresenter(Activity activity);

    private void setupToolbar() {
        // Set the ActionBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Without a view with id toolbar in the layout, setSupportActionBar is skipped, yet an
        // action bar supplied by the theme can still reach configureActionBar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            configureActionBar(actionBar);
        }
    }

    protected void configureActionBar(ActionBar actionBar) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter is assigned in onCreate, which runs before onStart and the later callbacks.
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
    protected void onStop() {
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
        super.onDestroy();
        presenter.destroy();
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

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent replaces the stored one, so later getIntent calls return it.
        setIntent(intent);
    }
}
