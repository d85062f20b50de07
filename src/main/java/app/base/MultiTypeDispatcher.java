/*
 * Bundles many small callbacks into one class, each selected by the type given at construction.
 * Each method reads type on its own terms, so one number can mean different work: 3 builds
 * Firebase Installations components in a but queries the event store in apply. a creates Firebase
 * components from a container, and apply runs database helpers, cursor readers and serializers.
 * The remaining methods pass exceptions on, drop them, or return a fixed result. apply creates its
 * own type 7 dispatcher to read the rows of the type 3 query.
 */
package app.base;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import b6.o1_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import j4.b2_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MultiTypeDispatcher implements m4.d_2, l2.f_2, v2.j_2, i5.y_2, h7.e_2,
        u5.f_2, o6.a_2, l2.d_2, m4.g_2, u5.e_2 {
    public final int type;

    public MultiTypeDispatcher(int aType) {
        type = aType;
    }

    /**
     * Types 0 to 5 pick a registrar or builder; 6 and above fall through to RemoteConfigRegistrar.
     */
    @Override
    public Object a(u5.t_2 container) {
        switch (type) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                return TransportRegistrar.a(container);
            case 2:
                Context context = (Context) container.a(Context.class);
                String packageName = ((m5.h_2) container.a(m5.h_2.class)).e();
                Set componentSet = container.b(n6.e_2.class);
                o6.c_2 providerComponent = container.c(h7.b_2.class);
                return new n6.d_2(context, packageName, componentSet, providerComponent);
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 4:
                return FirebasePerfRegistrar.a(container);
            case 5:
                Set combinatedComponents = container.b(h7.a_2.class);
                // Double-checked creation of the shared h7.c_2 instance: the field is read again
                // under the class lock, so concurrent callers build it only once.
                h7.c_2 interceptor = h7.c_2.v;
                if (interceptor == null) {
                    synchronized (h7.c_2.class) {
                        interceptor = h7.c_2.v;
                        if (interceptor == null) {
                            interceptor = new h7.c_2(0);
                            h7.c_2.v = interceptor;
                        }
                    }
                }
                return new h7.b_2(combinatedComponents, interceptor);
            default:
                return RemoteConfigRegistrar.a(container);
        }
    }

    @Override
    public Object apply(Object input) {
        switch (type) {
            case 3:
                SQLiteDatabase database = (SQLiteDatabase) input;
                l2.b_2 debugLog = v2.l_2.y;
                String query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                Cursor cursor = database.rawQuery(query, new String[0]);
                // A type 7 dispatcher turns each row into an object, and the result is returned as
                // a List.
                return (List) v2.l_2.h(cursor, new MultiTypeDispatcher(7));
            case 4:
                Throwable exc = (Throwable) input;
                l2.b_2 warningLog = v2.l_2.y;
                // Types 4 and 6 never return: they wrap the cause in w2.a_2 with a message naming
                // which wait timed out.
                throw new w2.a_2("Timed out while trying to open db.", exc);
            case 5:
                Cursor resultCursor = (Cursor) input;
                l2.b_2 tlog = v2.l_2.y;
                // Returns the first column of the first row, or 0 when the cursor is empty.
                return resultCursor.moveToNext() ? resultCursor.getLong(0) : 0L;
            case 6:
                Throwable timeoutExc = (Throwable) input;
                l2.b_2 logger = v2.l_2.y;
                throw new w2.a_2("Timed out while trying to acquire the lock.", timeoutExc);
            case 7:
                Cursor eventCursor = (Cursor) input;
                l2.b_2 debugger = v2.l_2.y;
                ArrayList resultList = new ArrayList();
                while (eventCursor.moveToNext()) {
                    e.d_2 eventBuilder = o2.i_2.a();
                    // Column 0 (_id) is skipped; columns 1 to 3 hold backend_name, priority and
                    // extras, in the query's order.
                    String transport = eventCursor.getString(1);
                    eventBuilder.B(transport);
                    int priority = eventCursor.getInt(2);
                    eventBuilder.C(y2.a_2.b(priority));
                    String serializedBytes = eventCursor.getString(3);
                    // extras is stored as Base64 text and decoded with default flags; a null
                    // column stays null.
                    eventBuilder.v = serializedBytes == null ? null : Base64.decode(serializedBytes, 0);
                    resultList.add(eventBuilder.l());
                }
                return resultList;
            case 8:
                Cursor c = (Cursor) input;
                l2.b_2 d = v2.l_2.y;
                // True exactly when the cursor has at least one row.
                return c.getCount() <= 0 ? false : true;
            case 9:
                return ((Cursor) input).moveToNext();
            case 10:
                Cursor c3 = (Cursor) input;
                l2.b_2 d3 = v2.l_2.y;
                ArrayList values = new ArrayList();
                // Two passes: first the blob lengths are summed, then each blob is copied at the
                // running offset. For example, blobs of 3 and 5 bytes give an 8-byte array, with
                // the second blob starting at offset 3.
                int total = 0;
                while (c3.moveToNext()) {
                    byte[] v = c3.getBlob(0);
                    values.add(v);
                    total += v.length;
                }
                byte[] bytes = new byte[total];
                int sum = 0;
                for (int i = 0; i < values.size(); i++) {
                    byte[] v = (byte[]) values.get(i);
                    System.arraycopy(v, 0, bytes, sum, v.length);
                    sum += v.length;
                }

                return bytes;
            case 11:
                Cursor c4 = (Cursor) input;
                l2.b_2 d4 = v2.l_2.y;
                // Returns the boxed first value, or null when there is no row; type 5 returns 0 in
                // that case instead.
                return c4.moveToNext() ? Long.valueOf(c4.getLong(0)) : null;
            case 27:
                o1_2 resultWrapper = (o1_2) input;
                e6.a_2.b.getClass();
                b2_2 adapterClass = c6.a_2.a;
                adapterClass.getClass();
                StringWriter output = new StringWriter();
                // An IOException is ignored, and whatever was written so far is returned as UTF-8
                // bytes.
                try {
                    adapterClass.f(resultWrapper, output);
                } catch (IOException e) {
                }
                return output.toString().getBytes(Charset.forName("UTF-8"));
            default:
                g7.s_2 message = (g7.s_2) input;
                // The buffer is sized exactly from h() and checked after writing; a non-zero
                // difference between e and f throws IllegalStateException.
                int serializedSize = message.h();
                byte[] buffer = new byte[serializedSize];
                try {
                    com.google.protobuf.j_2 codedOutput = new com.google.protobuf.j_2(buffer, serializedSize);
                    message.j(codedOutput);
                    int remainingBytes = codedOutput.e - codedOutput.f;
                    if (remainingBytes == 0) {
                        return buffer;
                    }
                    throw new IllegalStateException("Did not write as much data as expected.");
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + g7.s_2.class.getName() + " to a byte array threw an IOException (should never happen).", e);
                }
        }
    }

    @Override
    public List b(ComponentRegistrar component) {
        // Returns the registrar's component list unchanged.
        return component.getComponents();
    }

    @Override
    public m4.q_2 h(Object value) {  // Implements interface method
        j7.f_2 settings = (j7.f_2) value;
        return v3.g_2.i(null);
    }

    @Override
    public void q(Exception e) {
        e.printStackTrace();
    }

    /**
     * Failures reported here are dropped, whereas q prints them.
     */
    @Override
    public void d(Exception e) {
    }

    @Override
    public void e(o6.c_2 handler) {
    }
}
