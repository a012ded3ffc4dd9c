/*
 * Runnable whose kind picks one of several unrelated jobs. first and second carry that job's two
 * arguments and are cast to the types the chosen branch expects. Kinds 0 and 2 through 7 each have
 * a branch, and any other kind falls to the default, which starts a token refresh. The two general
 * constructors take the same values in different orders, so callers must match the one they use.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.firebase.auth.FirebaseAuth;

public final class ServiceTask implements Runnable {
	public final int kind;
	public final  Object first;
	public final Object second;

	public ServiceTask(int kind, Object first, Object second)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run()
	{
		switch(this.kind)
		{
			case 0:
				ResponseCallbacks responseCallbacks = (ResponseCallbacks)this.first;
				IBinder iBinder = (IBinder)this.second;
				synchronized(responseCallbacks)
				{
					// A null binder is reported as an error and leaves u unchanged. u becomes 2
					// only after fG wraps the binder, and the WC0 follow-up is queued last.
					if(iBinder == null)
					{
						responseCallbacks.onError(0, "Null service connection");
						return;
					}
					try
					{
						responseCallbacks.w = new fG(iBinder);
					}
					catch(RemoteException remoteException)
					{
						responseCallbacks.onError(0, remoteException.getMessage());
						return;
					}
					responseCallbacks.u = 2;
					responseCallbacks.z.b.execute(new WC0(responseCallbacks, 0));
					return;
				}
			case 2:
				nE0 nE0Var = (nE0)this.first;
				String str = (String)this.second;
				Xz0 state = nE0Var.config.o();
				String previous = state.J;
				// z is true only when a non-null earlier value differs from the new one. For
				// example, a then b calls o() again, but null then b, or b then b, does not. The
				// new value is stored in every case.
				boolean z = previous != null && !previous.equals(str);
				state.J = str;
				if(z)
				{
					nE0Var.config.o().o();
				}
				return;
			case 3:
				nE0 nE0Var2 = (nE0)this.second;
				nE0Var2.y((Boolean)this.first, true);
				return;
			case 4:
				synchronized((JF0)this.second)
				{
					((JF0)this.second).u = false;
					// u is cleared whatever the check gives, while the Uz0 is stored and s() and
					// r() run only when w.n() returns false.
					if(!((JF0)this.second).w.n())
					{
						Logger2 logger2 = ((JF0)this.second).w.u.C;
						AnalyticsCore.checkInitialized(logger2);
						logger2.G.log("Connected to remote service");
						MF0 mF0 = ((JF0)this.second).w;
						Uz0 uz0 = (Uz0)this.first;
						mF0.g();
						Preconditions2.checkNotNull(uz0);
						mF0.x = uz0;
						mF0.s();
						mF0.r();
					}
				}
				return;
			case 5:
				RemoteLogger remoteLogger2 = (RemoteLogger)this.second;
				remoteLogger2.a().g();
				remoteLogger2.E = new mB0(remoteLogger2);
				Hu0 hu0 = new Hu0(remoteLogger2);
				hu0.i();
				remoteLogger2.w = hu0;
				qu0 qu0 = remoteLogger2.J();
				GB0 gb0 = remoteLogger2.u;
				Preconditions2.checkNotNull(gb0);
				qu0.w = gb0;
				XF0 xf0 = new XF0(remoteLogger2);
				xf0.i();
				remoteLogger2.C = xf0;
				Js0 js0 = new Js0(remoteLogger2);
				js0.i();
				remoteLogger2.z = js0;
				yE0 ye0 = new yE0(remoteLogger2);
				ye0.i();
				remoteLogger2.B = ye0;
				EG0 eg0 = new EG0(remoteLogger2);
				eg0.i();
				remoteLogger2.y = eg0;
				remoteLogger2.x = new RA0(remoteLogger2);
				// K and L are compared only after every component is created, and a mismatch is
				// logged without stopping start-up.
				if(remoteLogger2.K != remoteLogger2.L)
				{
					remoteLogger2.b().z.c(remoteLogger2.K, "Not all upload components initialized", remoteLogger2.L);
				}
				remoteLogger2.G = true;
				remoteLogger2.a().g();
				Hu0 hu02 = remoteLogger2.w;
				RemoteLogger.checkInitialized(hu02);
				hu02.O();
				// A zero from C.A.a() is replaced with the current wall-clock time before C()
				// runs.
				if(remoteLogger2.C.A.a() == 0)
				{
					XA0 xa0 = remoteLogger2.C.A;
					remoteLogger2.c().getClass();
					xa0.b(System.currentTimeMillis());
				}
				remoteLogger2.C();
				return;
			case 6:
			{
				IA0 iA0 = (IA0)this.second;
				Vf0 task;
				try
				{
					task = (Vf0)((sf)iA0.w).i((Vf0)this.first);
				}
				catch(k60 e)
				{
					// A k60 that wraps an Exception reports that cause; otherwise the k60 itself
					// is reported.
					if(e.getCause() instanceof Exception)
					{
						((rM0)iA0.x).r((Exception)e.getCause());
						return;
					}
					((rM0)iA0.x).r(e);
					return;
				}
				catch(Exception e)
				{
					((rM0)iA0.x).r(e);
					return;
				}
				if(task == null)
				{
					iA0.u(new NullPointerException("Continuation returned null"));
					return;
				}
				// iA0 is registered as three listeners on the returned task, and all of them run
				// on Zf0.b.
				task.f(Zf0.b, iA0);
				task.d(Zf0.b, iA0);
				task.a(Zf0.b, iA0);
				return;
			}
			case 7:
				synchronized(((IA0)this.second).w)
				{
					// Nothing happens when x is null. Otherwise the task's exception, which must
					// be non-null, goes to the ErrorCallback.
					if(((IA0)this.second).x != null)
					{
						ErrorCallback errorCallback = (ErrorCallback)((IA0)this.second).x;
						Exception exception = ((Vf0)this.first).i();
						Preconditions2.checkNotNull(exception);
						errorCallback.onError(exception);
					}
				}
				return;
			default:
				// The app is looked up by the name held in first.
				FirebaseAuth firebaseAuthinstance = FirebaseAuth.getInstance(AppInitializer.f((String)this.first));
				// A refresh is requested only when a user is signed in. The message is logged only when
				// logger.c is at most 2.
				if(firebaseAuthinstance.getCurrentUser() != null)
				{
					rM0 tokenTask = firebaseAuthinstance.c(true);
					LevelLogger logger = RefreshState.tokenLogger;
					Object[] args = new Object[0];
					if(logger.level <= 2)
					{
						logger.log("Token refreshing started", args);
					}
					tokenTask.c(new TypedHolder(this, 15));
				}
		}
	}

	public ServiceTask(Object second, Object first, int kind) {
		this.kind = kind;
		this.second = second;
		this.first = first;
	}

	public ServiceTask(RefreshState refreshState, String str) {
		// Kind 8 has no case of its own, so run takes the default branch for this task.
		this.kind = 8;
		this.second = refreshState;
		Preconditions2.checkNotEmpty(str);
		this.first = str;
	}
}
