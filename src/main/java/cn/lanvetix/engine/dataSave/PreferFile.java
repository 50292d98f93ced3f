/*
 * Preference file names, passed as keyH to SharedPreferencesUtil to choose the storage file.
 */
package cn.lanvetix.engine.dataSave;

/**
 * 文件名
 */
public interface PreferFile {

    String FILE_NAME = "sx_share_data";

    String OBJECT = "sxzx_object";

    String CONFIG = "sxzx_config_info";
}
