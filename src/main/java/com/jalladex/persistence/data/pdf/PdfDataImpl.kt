/*
 * Implements PdfDataRepository by delegating to PdfDao. Reads pass the DAO's Flowable straight
 * through. Each write is wrapped in Completable.fromCallable, so the blocking call runs only when
 * subscribed, and any exception becomes onError.
 */
package com.jalladex.persistence.data.pdf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class PdfDataImpl(private val pdfDao: PdfDao) : PdfDataRepository {

    override fun getAllPdfs(): Flowable<List<PdfEntity>> = pdfDao.getAllPdfs()

    /**
     * The callable's returned value is discarded by Completable.
     */
    override fun clearTable(): Completable = Completable.fromCallable {
        pdfDao.clearTable()
        true
    }

    override fun deletePdf(pdf: PdfEntity): Completable = Completable.fromCallable { pdfDao.deletePdf(pdf) }

    override fun findPdfByName(name: String): Single<PdfEntity>? {
        return null
    }

    override fun getAllTypes(): Flowable<List<String>> = pdfDao.getAllTypes()

    override fun insertPdf(pdfs: PdfEntity): Completable = Completable.fromCallable { pdfDao.insertPdf(pdfs) }

    override fun updatePdf(vararg pdf: PdfEntity): Completable = Completable.fromCallable { pdfDao.updatePdf(*pdf) }
}
