// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.base;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel implements IBasePresenter {
}
