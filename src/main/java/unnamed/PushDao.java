package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.solmeno.id3.ui.module.getui.Push;

import java.util.List;

/**
 * Access to the stored push messages. PushDao_Impl is its implementation in the form room-compiler generates.
 */
@Dao
public interface PushDao {

    /** Stores a message; one with the same messageId is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Push push);

    /** Every stored message, newest first. */
    @Query("SELECT * FROM Push ORDER BY time DESC")
    List<Push> getAll();

    /** The message with this id, or null. */
    @Query("SELECT * FROM Push WHERE messageId = :messageId")
    Push getById(String messageId);
}
