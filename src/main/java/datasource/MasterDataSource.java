package datasource;

/**
 * Server requests made by MasterDataRemoteSource.
 */
public interface MasterDataSource {
    void deleteMasterValue(int masterId);
    void postConfig(int mId, String value);
}
