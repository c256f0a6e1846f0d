package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

/**
 * Queries a ContentResolver with optional cancellation.
 */
public final class CursorQueryHelper {

    /**
     * query a cursor by CancellationProvider.
     *
     * @param cr                   the content resolver
     * @param uri                  the uri of query
     * @param columns              columns
     * @param selection            selection
     * @param selectionArgs        selection args
     * @param sortOrder            sort order
     * @param cancellationProvider Cancellation provider.
     * @return the cursor queried.
     * @throws androidx.core.os.OperationCanceledException if the query was cancelled.
     */
    public static Cursor query(ContentResolver cr, Uri uri, String[] columns,
                               String selection, String[] selectionArgs, String sortOrder,
                               androidx.core.os.CancellationSignal cancellationProvider) {
        try {
            // A null provider makes the query uncancellable. Any other provider must return a
            // CancellationSignal, or the cast throws ClassCastException.
            CancellationSignal cancellationSignal = cancellationProvider == null
                    ? null : (CancellationSignal) cancellationProvider.getCancellationSignalObject();
            Cursor cursor = ResolverQuery.query(cr, uri, columns,
                    selection, selectionArgs, sortOrder, cancellationSignal);
            return cursor;
        } catch (Exception e) {
            // Cancellation is converted into androidx OperationCanceledException so callers handle a single
            // cancellation type.
            if (e instanceof OperationCanceledException) {
                throw new androidx.core.os.OperationCanceledException();
            } else {
                // Other exceptions are rethrown unchanged. This compiles without a throws clause
                // because the try block can only throw unchecked exceptions.
                throw e;
            }
        }
    }

    public static class ResolverQuery {
        public static Cursor query(ContentResolver cr, Uri uri, String[] columns,
                            String selection, String[] selectionArgs, String sortOrder,
                            CancellationSignal cancellationSignal) {
            // Whatever the resolver returns, including null, is passed back unchanged.
            return cr.query(uri, columns, selection, selectionArgs,
                    sortOrder, cancellationSignal);
        }
    }

}
