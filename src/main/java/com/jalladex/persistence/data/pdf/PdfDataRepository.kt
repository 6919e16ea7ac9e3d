/*
 * Contract callers use instead of PdfDao. Reads stream as Flowable, and writes signal only
 * completion or error.
 */
package com.jalladex.persistence.data.pdf

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface PdfDataRepository {

    fun getAllPdfs(): Flowable<List<PdfEntity>>

    fun clearTable(): Completable

    fun deletePdf(pdf: PdfEntity): Completable

    fun findPdfByName(name: String): Single<PdfEntity>?

    fun getAllTypes(): Flowable<List<String>>

    fun insertPdf(pdf: PdfEntity): Completable

    fun updatePdf(vararg pdf: PdfEntity): Completable
}
