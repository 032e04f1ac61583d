package app.model2;

import app.dispatch.TimeoutPolicy;

public final class TimeoutRequest extends h5.h {
    public TimeoutRequest(int method, String url, g5.n_2 listener, g5.m_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public final TimeoutPolicy i() {
        // Ten seconds, given in milliseconds: 10 * 1000 = 10000.
        return new TimeoutPolicy(10 * 1000);
    }
}
