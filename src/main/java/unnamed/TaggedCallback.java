/*
 * One object that serves many callback interfaces. The tag, fixed at construction, selects the
 * behaviour inside each method that switches on it, and target is cast to whatever type that
 * behaviour needs. Methods without a switch ignore the tag. A tag paired with a target of another
 * type throws ClassCastException when the callback fires.
 */
package unnamed;

import co.solridor.myfirstapp.UpdateActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import co.solridor.myfirstapp.LiveTvDetails;
import co.solridor.myfirstapp.player.SeriesPlayerActivity;
import co.solridor.myfirstapp.player.SliderPlayerActivity;

import java.net.CookieManager;
import java.util.Collection;
import java.util.Iterator;

public final class TaggedCallback implements bF, I6.a, TI.a, Xe, E30.b, androidx.media3.decoder.a.a_2, OnCompleteListener, N90.a, OnSuccessListener, ErrorCallback, w60.a, dk.a, Uw, nW.a, z0, Zw, DownloadTask.ProgressListener {
	public final int tag;
	public final Object target;

	public TaggedCallback(Object target, int tag)
	{
		this.tag = tag;
		this.target = target;
	}

	/** Tag 13: the update download's progress, in percent on the update screen. */
	@Override
	public final void onProgress(long downloaded, long total) {
		UpdateActivity activity = (UpdateActivity) this.target;
		// Skips updates when total is zero or negative, which avoids division by zero. Multiplying
		// before dividing keeps precision: 512 of 2048 gives 51200 / 2048 = 25, shown as 25%.
		if (total > 0) {
			int percent = (int) (downloaded * 100 / total);
			activity.progressBar.setProgress(percent);
			activity.percentText.setText(percent + "%");
		}
	}

	@Override
	public final void a(androidx.media3.decoder.a aVar) {
		ra raVar = (ra) this.target;
		je0 bVar = (ra.b) aVar;
		raVar.getClass();
		// Calls j() on the item before adding it to raVar.b_3.
		bVar.j();
		raVar.b_3.add(bVar);
	}

	@Override
	public final void accept(Object obj) {
		((WD.a) this.target).c((fg) obj);
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.tag) {
			// Tag 17 empties log_event_dropped, then stamps last_metrics_upload_ms with
			// w60Var.v.a() on the same database, and returns null.
			case 17:
				w60 w60Var = (w60) this.target;
				go goVar = w60.z;
				w60Var.getClass();
				((SQLiteDatabase) obj).compileStatement("DELETE FROM log_event_dropped").execute();
				((SQLiteDatabase) obj).compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + w60Var.v.a()).execute();
				return null;
			case 22:
				// Tag 22 passes the blob in the cursor's first column to I60.f.
				return ((I60) this.target).f(((Cursor) obj).getBlob(0));
			default:
				tE tEVar = (tE) this.target;
				Z9 z9 = (Z9) obj;
				tEVar.getClass();
				// When z9.D() holds, mN.b(z9) is returned at once and no chain is built.
				if (z9.D()) {
					return mN.b(z9);
				}
				mE mEVar = tEVar.g;
				mEVar.getClass();
				// The payload id comes from H() for VANILLA_PAYLOAD messages and from C() for all
				// others.
				String payloadId = z9.E().equals(Z9.c.VANILLA_PAYLOAD) ? z9.H().B() : z9.C().B();
				mN cached = mEVar.a();
				BN bn = new BN(cached, new Ih(18));
				X x = new X(21);
				JU source;
				if ((Object) bn instanceof ux) {
					source = ((ux) (Object) bn).a();
				} else {
					source = new KN(bn);
				}
				int bufferSize = ou.u;
				hU.q(Integer.MAX_VALUE, "maxConcurrency");
				hU.q(bufferSize, "bufferSize");
				JU flattened;
				// An h70 source is read immediately: a null value yields MU.u, and anything else
				// yields a VU over x. Other sources go through OU with no concurrency limit and
				// ou.u as the buffer size.
				if (source instanceof h70) {
					Object value = ((h70) source).call();
					if (value == null) {
						flattened = MU.u;
					} else {
						flattened = new VU(x, value);
					}
				} else {
					flattened = new OU(source, x, bufferSize);
				}
				TU filtered = new TU(flattened, new ErrorMapper(17));
				hU.m(payloadId, "element is null");
				LU withPayload = new LU(filtered, new rx.e(payloadId));
				ga0 ga = new ga0(withPayload, new ji(3));
				ma0 ma = new ma0(ga, new rx.g(new ia0()));
				ha0 ha = new ha0(ma, new lE(z9, 2));
				tN mapped = new tN(ha, new X(26));
				return new BN(mapped, new ValueMapper(z9, 1));
		}
	}

	@Override
	public final void b(Object obj) {
		// Each tag forwards a different value to the KY.c listener: tag 2 the player's Q, tag 3
		// the pi0 target, tag 4 the outer player's R, and other tags the hm0 target.
		switch (this.tag) {
			case 2:
				androidx.media3.exoplayer.d dVar = (androidx.media3.exoplayer.d) this.target;
				((KY.c) obj).h0(dVar.Q);
				break;
			case 3:
				pi0 pi0Var = (pi0) this.target;
				int ignored = androidx.media3.exoplayer.d.p0;
				((KY.c) obj).F(pi0Var);
				break;
			case 4:
				androidx.media3.exoplayer.d.b bVar = (androidx.media3.exoplayer.d.b) this.target;
				((KY.c) obj).X(bVar.this$0.R);
				break;
			default:
				((KY.c) obj).a((hm0) this.target);
				break;
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (this.tag) {
			case 14:
				SeriesPlayerActivity.PlaybackSourceListener playbackSourceListener = (SeriesPlayerActivity.PlaybackSourceListener) this.target;
				DocumentSnapshot contentItem = (DocumentSnapshot) obj;
				// A missing document triggers onFailure, while an existing one passes its content
				// and extn fields on.
				if (contentItem.exists()) {
					// Strips the CDN host marker from the stream address before handing it over
					playbackSourceListener.onContentReady(contentItem.getString("content").replaceAll("-vod-[A-Za-z0-9]+\\.cdn", ""), contentItem.getString("extn"));
				} else {
					new Exception("Episode not found");
					playbackSourceListener.onFailure();
				}
				break;
			default:
				Ch0.a listener = (Ch0.a) this.target;
				// Other tags pass the string from G2.a() to the target as an lf.
				String strA = ((G2) obj).a();
				((lf) listener).a(strA);
				break;
		}
	}

	@Override
	public final void d(Object obj, Object obj2) {
		boolean booleanValue = (Boolean) obj2;
		androidx.media3.exoplayer.d dVar = ((Xp) ((se0) this.target)).a;
		// Does nothing while dVar.g0 is set; otherwise I0 receives the snapshot's suppression
		// reason and play-when-ready flag.
		if (!dVar.g0) {
			PlaybackSnapshot ey = dVar.m0;
			// With the flag set, I0 runs only when ey.state is 3.
			if (booleanValue && ey.state != 3) {
				return;
			}
			dVar.I0(ey.suppressionReason, ey.playWhenReady);
		}
	}

	@Override
	public final void e(long j, ByteWriter byteWriter) {
		// Both branches call ta.a with the same time and writer and differ only in the third
		// argument: sw.L for tag 7, g80.b otherwise.
		switch (this.tag) {
			case 7:
				ta.a(j, byteWriter, ((sw) this.target).L);
				break;
			default:
				ta.a(j, byteWriter, ((g80) this.target).b);
				break;
		}
	}

	@Override
	public final void h(N00 n00) {
		switch (this.tag) {
			case 18:
				((E1) this.target).getClass();
				((E1) this.target).b.set((DF) n00.get());
				break;
			case 20:
				((G1) this.target).getClass();
				((G1) this.target).b.set((EF) n00.get());
				break;
			default:
				// v is assigned first, so h0 and the call on v inside the same lock see the new
				// value.
				synchronized (((et) this.target)) {
					((et) this.target).v = (EF) n00.get();
					((et) this.target).h0();
					((et) this.target).v.b(((et) this.target).u);
				}
				break;
		}
	}

	@Override
	public final void onComplete(Task task) {
		switch (this.tag) {
			case 11:
				LiveTvDetails liveTvDetails = (LiveTvDetails) this.target;
				CookieManager cookieManager = LiveTvDetails.cookieManager;
				liveTvDetails.getClass();
				// A failed or null result returns early and leaves the previous likedKeys in
				// place.
				if (!task.isSuccessful() || task.getResult() == null) {
					return;
				}
				// likedKeys is rebuilt from the document ids, then each adapter that exists is
				// told its data changed.
				liveTvDetails.likedKeys.clear();
				Iterator it = ((QuerySnapshot) task.getResult()).iterator();
				while (it.hasNext()) {
					liveTvDetails.likedKeys.add(((QueryDocumentSnapshot) it.next()).getId());
				}
				RecyclerView.Adapter eVar = liveTvDetails.primaryAdapter;
				if (eVar != null) {
					eVar.notifyDataSetChanged();
				}
				RecyclerView.Adapter eVar2 = liveTvDetails.secondaryAdapter;
				if (eVar2 != null) {
					eVar2.notifyDataSetChanged();
				}
				break;
			default:
				((IntentDispatcher.PendingRequest) this.target).completion.complete(null);
				break;
		}
	}

	@Override
	public final void run() {
		fQ fQVar = ((hl) this.target).f;
		fQVar.getClass();
		oE oEVar = ((hl) this.target).h;
		// Impression work runs only when oEVar.b.b is false, while the loop below runs either way.
		if (!oEVar.b.b) {
			fQVar.c.getId().e(new CallbackAdapter(20, fQVar, oEVar));
			boolean hasContent = false;
			switch (oEVar.a) {
				case CARD:
					// A CARD has content only when fQ.b is false for both g and h. The other
					// listed types test one field, and unlisted types report false.
					ma maVar = (ma) oEVar;
					boolean z = !fQ.b(maVar.g);
					boolean z2 = !fQ.b(maVar.h);
					if (z && z2) {
						hasContent = true;
					}
					break;
				case MODAL:
					hasContent = !fQ.b(((oQ) oEVar).g);
					break;
				case BANNER:
					hasContent = !fQ.b(((T6) oEVar).g);
					break;
				case IMAGE_ONLY:
					hasContent = !fQ.b(((MD) oEVar).e);
					break;
				default:
					break;
			}
			fQVar.c(oEVar, "fiam_impression", hasContent);
		}
		// Each Jk.f in fQVar.f.d gets a TaskDispatcher of kind 28 carrying the message, run on
		// Jk.e.
		for (Jk.f fVar : (Collection<Jk.f>) fQVar.f.d.values()) {
			fVar.getClass();
			Jk.e.execute(new TaskDispatcher(28, fVar, oEVar));
		}
	}

	@Override
	public final void onError(Exception exc) {
		switch (this.tag)
		{
			case 15:
				((SliderPlayerActivity.PlaybackSourceListener) this.target).onSourceMissing();
				break;
			case 23:
				CompositeCredentialsBase.MetadataListener metadataListener = (CompositeCredentialsBase.MetadataListener) this.target;
				Metadata.Key key = AuthKeys.AUTHORIZATION;
				Metadata metadata;
				// Ys and Et both resolve with empty Metadata, so no authorization entry is added.
				// Any other exception fails with Status2.j.g(exc), and onSuccess is then not
				// called.
				if(exc instanceof Ys)
				{
					FirestoreLog.debug("FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
					metadata = new Metadata();
				}
				else
				{
					if(!(exc instanceof Et))
					{
						FirestoreLog.warn("FirestoreCallCredentials", "Failed to get token: %s.", exc);
						metadataListener.onFailure(Status2.j.g(exc));
						return;
					}
					FirestoreLog.debug("FirestoreCallCredentials", "No user signed in, not using authentication.");
					metadata = new Metadata();
				}
				metadataListener.onSuccess(metadata);
				break;
			default:
				oN.a aVar = (oN.a)((qN) this.target);
				// b(exc) runs before a() on the same target.
				aVar.b(exc);
				aVar.a();
				break;
		}
	}
}
