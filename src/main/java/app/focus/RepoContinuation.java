/*
 * Carries state for ApiClient.request. m stores the incoming value, sets label's sign bit and
 * calls request with four null arguments and this object.
 */
package app.focus;

import app.api.ApiClient;

public final class RepoContinuation extends y3.c_2 {
    public int label;
    public Object result;
    public final ApiClient repository;
    public RepoContinuation(ApiClient repo, y3.c_2 c) {
        super(c);
        this.repository = repo;
    }
    @Override public final Object m(Object value) {
        this.result = value;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.request(null, null, null, null, this);
    }
}
