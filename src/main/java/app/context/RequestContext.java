package app.context;

import f6.e_2;

import g6.c_2;

/**
 * Adds nothing of its own; the request goes straight to the superclass.
 */
public final class RequestContext extends c_2 {
    public RequestContext(e_2 request) {
        super(request);
    }
}
