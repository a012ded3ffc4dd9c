/*
 * Maps one input object to one result, picking among nine conversions by the kind fixed at
 * construction: reading a field, formatting a pair, building an exception, serializing a cue into
 * a Bundle, or copying a collection into a TD. Each conversion is a static helper that apply casts
 * its argument for. The instance keeps no state besides kind, so one instance can be reused across
 * calls. The b callback does nothing for any kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;
import java.util.Set;

public final class ObjectMapper implements TI.a, hx {
    public final int kind;
    public ObjectMapper(final int kind) {
        this.kind = kind;
    }
    
    /**
     * The handler argument is not stored; only kind is kept.
     */
    public ObjectMapper(final y1.a handler, final int kind) {
        this(kind);
    }
    @Override
    public Object apply(final Object inputObject) {
        // Every kind above 7 reaches the collection copy, and an argument of the wrong type throws
        // ClassCastException at its cast.
        switch(this.kind) {
            case 0: return formatPair((yH) inputObject);
            case 1: return getLineFromCue((ag) inputObject);
            case 2: return newIndexOutOfBounds((String)inputObject);
            case 3: return simpleClassNameOf((zq) inputObject);
            case 4: return getSequenceValue((ii0) inputObject);
            case 5: return getTaskValue((fg) inputObject);
            case 6: return passThrough((di0) inputObject);
            case 7: return getBundleForCue((ag) inputObject);
            default: return copyOfCollection((Collection) inputObject);
        }
    }
    
    private static String formatPair(final yH stringPair) {
        return stringPair.a + ": " + stringPair.b;
    }

    private static int getLineFromCue(final ag cue) {
        return cue.r;
    }
    
    /**
     * The exception is returned to the caller, not thrown.
     */
    private static IndexOutOfBoundsException newIndexOutOfBounds(final String index) {
        return  new IndexOutOfBoundsException(index);
    }

    private static String simpleClassNameOf(final zq listenableFuture) {
        // Returns the simple name of the runtime class of whatever b() returns, so a null result
        // throws NullPointerException.
        return listenableFuture.b().getClass().getSimpleName();
    }
    
    private static Object getTaskValue(final fg periodicTaskWrapper) {
        return periodicTaskWrapper.c;
    }
    
    private static Object getSequenceValue(final ii0 parsedSequenceWrapper) {
        return parsedSequenceWrapper.c;
    }
    
    private static di0 passThrough(final di0 eventWrapper) {
        return eventWrapper;
    }
    
    private static Bundle getBundleForCue(final ag cue) {
        final Bundle bundle=new Bundle();
        final CharSequence text=cue.a;
        // Text and its spans are written only when the text is non-null, while the fields after
        // this block are written for every cue.
        if(text != null) {
            bundle.putCharSequence(ag.s,text);
            if(text instanceof Spanned) {
                final Spanned spanned=(Spanned)text;
                final ArrayList<Bundle> spanBundles=new ArrayList<>();
                // Each span type is collected in its own pass and tagged with a distinct code from
                // 1 to 4 passed to rg.a. Per-type values go in a bundle, or null is passed for fC,
                // which carries none.
                for(final h60 span:spanned.getSpans(0,spanned.length(),h60.class)) {
                    final Bundle spanBundle=new Bundle();
                    spanBundle.putString(h60.c,span.a);
                    spanBundle.putInt(h60.d,span.b);
                    spanBundles.add(rg.a(spanned,span,1,spanBundle));
                }
                for(final rg0 span:spanned.getSpans(0,spanned.length(),rg0.class)) {
                    final Bundle spanBundle=new Bundle();
                    spanBundle.putInt(rg0.d,span.a);
                    spanBundle.putInt(rg0.e,span.b);
                    spanBundle.putInt(rg0.f,span.c);
                    spanBundles.add(rg.a(spanned,span,2,spanBundle));
                }
                for(final fC span:spanned.getSpans(0,spanned.length(),fC.class)) {
                    spanBundles.add(rg.a(spanned,span,3,null));
                }
                for(final nn0 span:spanned.getSpans(0,spanned.length(),nn0.class)) {
                    final Bundle spanBundle=new Bundle();
                    spanBundle.putString(nn0.b,span.a);
                    spanBundles.add(rg.a(spanned,span,4,spanBundle));
                }
                // The span list key is left out entirely when no span of these four types is
                // found, instead of being stored as an empty list.
                if(!spanBundles.isEmpty()) {
                    bundle.putParcelableArrayList(ag.t,spanBundles);
                }
            }
        }
        bundle.putSerializable(ag.u,cue.b);
        bundle.putSerializable(ag.v,cue.c);
        bundle.putFloat(ag.y,cue.e);
        bundle.putInt(ag.z,cue.f);
        bundle.putInt(ag.A,cue.g);
        bundle.putFloat(ag.B,cue.h);
        bundle.putInt(ag.C,cue.i);
        bundle.putInt(ag.D,cue.n);
        bundle.putFloat(ag.E,cue.o);
        bundle.putFloat(ag.F,cue.j);
        bundle.putFloat(ag.G,cue.k);
        bundle.putBoolean(ag.I, cue.l);
        bundle.putInt(ag.H, cue.m);
        bundle.putInt(ag.J, cue.p);
        bundle.putFloat(ag.K, cue.q);
        bundle.putInt(ag.L, cue.r);
        final Bitmap cueBitmap = cue.d;
        if(cueBitmap!=null) {
            final ByteArrayOutputStream bitmapOutputStream=new ByteArrayOutputStream();
            // Encodes the bitmap as lossless PNG, for which the quality argument 0 is ignored, and
            // passes the boolean result of compress to oF.R before the bytes are stored.
            oF.R(cueBitmap.compress(Bitmap.CompressFormat.PNG,0,bitmapOutputStream));
            bundle.putByteArray(ag.x,bitmapOutputStream.toByteArray());
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    private static TD copyOfCollection(final Collection elements) {
        // An input that is already a dE is returned as is, unless its q() reports true, in which
        // case it is rebuilt below.
        if (elements instanceof dE) {
            final TD result = (dE) elements;
            if (!result.q()) {
                return result;
            }
        }
        boolean isMultiset=elements instanceof HR;
        // The count table is presized from the size of o() for an HR, and to 11 for any other
        // collection.
        final int expectedSize=(isMultiset) ? ((HR)elements).o().size() : 11;
        final dE.b builder = new dE.b<>();
        builder.b = false;
        final iU counts = new iU<>();
        counts.d(expectedSize);
        builder.a = counts;
        if (isMultiset) {
            final HR multiset = (HR)elements;
            // When the HR is an i30, its iU table y is copied slot by slot, reading elements from
            // array a and counts from array b over the first c slots.
            final iU setImpl=(multiset instanceof i30)?((i30)multiset).y:null;
            if (setImpl != null) {
                final iU setCopy=setImpl;
                builder.a.a(Math.max(builder.a.c, setCopy.c));
                // Walks the backing arrays in order; -1 marks the end.
                int i = setCopy.c == 0 ? -1 : 0;
                while (i >= 0) {
                    oF.v(i, setCopy.c);
                    final Object element = setCopy.a[i];
                    oF.v(i, setCopy.c);
                    builder.c(setCopy.b[i], element);
                    i++;
                    if (i >= setCopy.c) {
                        i = -1;
                    }
                }
            } 

            else {
                // Any other HR is copied entry by entry, adding each element with its count.
                final Set<HR.a> nvSet=(Set<HR.a>)multiset.entrySet();
                final iU setCopy=builder.a;
                setCopy.a(Math.max(setCopy.c, nvSet.size()));
                for (final HR.a entry:nvSet) {
                    final Object element=entry.a();
                    builder.c(entry.getCount(),element);
                }
            }
            
        } else {
            // Plain collections add each element through builder.a, so a repeated element is added
            // once per occurrence.
            for (final Object e : elements) {
                builder.a(e);
            }
        }
        Objects.requireNonNull(builder.a);
        // An empty input, such as an empty list, yields the shared constant i30.B. Otherwise the
        // builder's b flag is set to true before its table is wrapped in a new i30.
        if (builder.a.c == 0) {
            return i30.B;
        }
        else {
            builder.b=true;
            return new i30<>(builder.a);
        }
    }

    @Override
    public void b(final Object inputObject) {
        switch(this.kind) {
            // no action needed.
            case 0: 
                return;
            default: 
                return;
        }
    }
    
}
