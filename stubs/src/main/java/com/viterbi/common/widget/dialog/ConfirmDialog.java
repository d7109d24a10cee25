// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.widget.dialog;

public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
