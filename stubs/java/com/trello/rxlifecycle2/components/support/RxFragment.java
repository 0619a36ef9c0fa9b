// Stand-in for RxLifecycle 2 components (com.trello.rxlifecycle2), written for this project.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

/**
 * The androidx fragment that the app's base fragments extend. The app binds no streams to a
 * fragment's lifecycle, so nothing is added to Fragment.
 */
public abstract class RxFragment extends Fragment {
}
