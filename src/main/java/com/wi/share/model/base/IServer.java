/*
 * Get/set pairs for the values a session keeps: the token and account uuid, key and sha_key, user
 * and address types, the def community, room, org, latitude, longitude and area code, company
 * code, device and app details, time, version, and the hosts. CommonHeadersInterceptor reads its
 * server on every request, so a value set here applies to the requests made after it.
 */
package com.wi.share.model.base;

/**
 * What requests read of the session, the device and the hosts (CommonHeadersInterceptor takes one).
 */
public interface IServer {
    String getUrlImageHost();
    void setUrlImageHost(String urlImageHost);
    int getUserType();
    void setUserType(int userType);
    int getAddressType();
    void setAddressType(int addressType);
    String getAddressId();
    void setAddressId(String addressId);
    String getTempCommunityId();
    void setTempCommunityId(String tempCommunityId);
    String getSha_key();
    void setSha_key(String sha_key);
    String getKey();
    void setKey(String key);
    String getDefCommunityId();
    void setDefCommunityId(String defCommunityId);
    String getDefRoomId();
    void setDefRoomId(String defRoomId);
    String getDefOrgId();
    void setDefOrgId(String defOrgId);
    String getCompanyCode();
    void setCompanyCode(String companyCode);
    /**
     * getMobileType through getMobileName, along with getClient and getToken, are sent by
     * CommonHeadersInterceptor as headers of the same names; a null value is not sent.
     */
    String getMobileType();
    void setMobileType(String mobileType);
    String getMobileVersion();
    void setMobileVersion(String mobileVersion);
    String getAppVersion();
    void setAppVersion(String appVersion);
    String getMobileNo();
    void setMobileNo(String mobileNo);
    String getMobileName();
    void setMobileName(String mobileName);
    String getTime();
    void setTime(String time);
    String getVersion();
    void setVersion(String version);
    String getDefLatitude();
    void setDefLatitude(String defLatitude);
    String getDefLongitude();
    void setDefLongitude(String defLongitude);
    String getDefAreaCode();
    void setDefAreaCode(String defAreaCode);
    String getClient();
    void setClient(String client);
    String getHost1();
    void setHost1(String apiHost1);
    String getToken();
    void setToken(String token);
    void setAccountUuid(String accountUuid);
    String getAccountUuid();
}
