package my.gov.norlenix.spaymerchant.utils;

import java.io.DataOutputStream;
import java.io.File;

/**
 * Root check: runs a command through the device's su.
 */
public class Root {

    /**
     * Places where Android keeps su on a rooted device. The command's PATH is never searched, so an
     * unrooted or emulated device (or a desktop host) has none.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su"};

    /**
     * Runs command through the first su found in SU_PATHS and returns true when su exits with 0.
     * No su there, or any failure to run it, returns false.
     */
    public boolean RootCommand(String command) {
        String su = null;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                su = path;
                break;
            }
        }
        if (su == null) {
            return false;
        }
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec(su);
            os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command + "\n");
            os.writeBytes("exit\n");
            os.flush();
            process.waitFor();
            return process.exitValue() == 0;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
                // Nothing left to do with a stream that does not close.
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
