package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapping.toEntity
import mapping.toModel
import model.URL
import urldata.UrlDao
import urldata.URLDb

/** The stored short links, as model.URL; each call goes to the DAO [urlDao]. */
class Repository(val urlDao: UrlDao) {

    /** All links, newest first; re-emits after every write. */
    fun observeURLs(): Flow<List<URL>> = urlDao.getAll().map { urls -> urls.asReversed().map(URLDb::toModel) }

    /**
     * Writes map through toEntity, so a link without a QR code fails before reaching the DAO.
     */
    suspend fun insert(url: URL) = urlDao.insert(url.toEntity())

    suspend fun update(url: URL) = urlDao.update(url.toEntity())

    suspend fun update(urls: List<URL>) = urlDao.update(urls.map(URL::toEntity))

    suspend fun delete(url: URL) = urlDao.delete(url.toEntity())

    suspend fun delete(urls: List<URL>) = urlDao.delete(urls.map(URL::toEntity))
}
