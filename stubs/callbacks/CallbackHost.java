// Stand-in for lifecycle's Transformations.switchMap result observer as app/ipns/IpnsEntityDao
// (kind 2) creates it, CallbackHost(24, dao): each value of the attached source goes to the mediator.
package callbacks;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ipns.IpnsEntityDao;

public final class CallbackHost implements Observer {
    public final int kind;
    public final Object target;

    public CallbackHost(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        ((MediatorLiveData) ((IpnsEntityDao) target).second).setValue(value);
    }
}
