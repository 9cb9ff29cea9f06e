package helpers;

//Told by the import/export result handler once the database file has changed
public interface ShiftPercentHost {
    void onDatabaseUpdated() ;
}
