// Stand-in for the maker's base library (com.viterbi.common), written from this app's calls.
package com.viterbi.common.error;

public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
