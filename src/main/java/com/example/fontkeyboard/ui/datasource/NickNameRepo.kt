/*
 * Keeps saved nicknames in a LiveData list and offers text decorations split into left and right
 * pieces. Reads, inserts and deletes go through the nickname DAO of the shared LocalBillingDb,
 * each in a new coroutine on the IO dispatcher. After a successful insert or delete the whole list
 * is reloaded, so observers of getNickNameList see the new contents. The constructor starts the
 * first load.
 */
package com.example.fontkeyboard.ui.datasource

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.fontkeyboard.ui.savednickname.SavedNickNameModel
import com.example.fontkeyboard.ui.subscription.localdb.LocalBillingDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NickNameRepo(application: Application) {

    /**
     * Written only through postValue, because every write comes from an IO coroutine rather than
     * the main thread.
     */
    private val allNickNameDbList = MutableLiveData<List<SavedNickNameModel>>()
    var nickNameDb: LocalBillingDb = LocalBillingDb.getInstance(application)

    init {
        // Starts the first load here, so observers get data without calling anything first.
        getNickNamesFromDb()
    }

    fun getNickNameList(): LiveData<List<SavedNickNameModel>> {
        return allNickNameDbList
    }

    fun nicknamesStylesList(callBack: (result: List<String>) -> Unit) {
        val decorationLeftList = ArrayList<String>()
        val nicknameListModels = decorationList()
        nicknameListModels.forEach { item ->
            val splittedNickName = item.split("<font>", "<text>")
            val leftMarkerName = splittedNickName[0]
            decorationLeftList.add(leftMarkerName)
        }
        callBack(decorationLeftList)
    }

    fun nicknamesStylesListRight(callBack: (result: List<String>) -> Unit) {

        val decorationRightList = ArrayList<String>()
        val nicknameListModels = decorationList()

        nicknameListModels.forEach { item ->
            val splittedNickName = item.split(">")
            // Keeps the piece between the first and second ">", for example "L<font>R" gives "R".
            // Each item needs at least one ">" for index 1 to exist.
            val rightMarkerName = splittedNickName[1]
            decorationRightList.add(rightMarkerName)
        }

        callBack(decorationRightList)

    }

    //save nickname into db
    fun saveNickname(item: SavedNickNameModel, nickNameStatus: (resultStatus: Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val saveResult = async {
                nickNameDb.nickNameDao().insertNickNameItem(item)
            }
            // An insert result of -1L counts as failure. The callback runs on the IO thread before
            // the list is reloaded.
            if (saveResult.await() != -1L) {
                nickNameStatus(true)
                getNickNamesFromDb()
            } else {
                nickNameStatus(false)
            }

        }
    }

    //retrieveNicknames
    fun getNickNamesFromDb() {
        CoroutineScope(Dispatchers.IO).launch {
            val nameList = async {
                nickNameDb.nickNameDao().getAllNickNames()
            }
            allNickNameDbList.postValue(nameList.await())
        }
    }

    //delete nickname from db
    fun removeSavedNickName(nicknameItem: SavedNickNameModel) {
        CoroutineScope(Dispatchers.IO).launch {
            val savedNickNameDeleted = async {
                nickNameDb.nickNameDao().deleteSingleNickName(nicknameItem)
            }
            // Reloads only when the delete result is not -1.
            if (savedNickNameDeleted.await() != -1) {
                getNickNamesFromDb()
            }

        }
    }

}
