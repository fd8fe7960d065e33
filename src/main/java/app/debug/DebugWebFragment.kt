package app.debug

import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.window.layout.d_2
import callbacks.SwipeRefreshListener
import java.io.File
import webfiles.WebFileManager
import whatsapp.scan.whatscan.util.FileUtils
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugWebFragment : DebugPreferenceFragment() {
    override fun setupPreferences() {
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        findPreference<EditTextPreference>(d_2.q("", ""))?.onPreferenceChangeListener = SwipeRefreshListener(this,10)
    }

    override fun getPreferenceXml(): Int = R.xml.debug_web_preference

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            d_2.q("", "") -> {
                val fileDir = File(FileUtils.getDirectory(requireActivity(), d_2.q("", "")), getString(R.string.whatsapp_web_name))
                if(fileDir.exists()){
                    val parentDir = fileDir.parentFile
                    var delete=false
                    if(parentDir != null) {
                        if(parentDir.exists()) {
                            FileUtils.deleteRecursively(parentDir)
                            delete=true
                        }
                    }
                    if(delete){
                        showMessage(d_2.q("", ""))
                    }else{
                        showMessage(d_2.q("", ""))
                    }
                }else{
                    showMessage(d_2.q("", ""))
                }
            }
            d_2.q("", "") -> {
                WebFileManager.getInstance().prepareFiles(requireActivity(), false)
            }
            d_2.q("", "") -> {
                //获取本地目录
                WebFileManager.getInstance().getLocalDir(requireActivity(), getString(R.string.whatsapp_web_name))
            }
            d_2.q("", "") -> {
                WebFileManager.getInstance().refreshFiles(requireActivity())
            }
        }
        return false
    }

    companion object {

        const val DEFAULT_ORDER = 0
    }

}
