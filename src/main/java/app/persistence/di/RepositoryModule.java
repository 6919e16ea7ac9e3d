/*
 * Turns DAOs into repository objects by wrapping each DAO in its matching implementation class,
 * one new object per call. All four methods are package-private, so only classes in this package,
 * such as the _Factory classes, can call them.
 */
package app.persistence.di;

import com.jalladex.persistence.data.barcode.BarCodeDao;
import com.jalladex.persistence.data.barcode.BarCodeImpl;
import com.jalladex.persistence.data.barcode.BarCodeRepository;
import com.jalladex.persistence.data.pdf.PdfDao;
import com.jalladex.persistence.data.pdf.PdfDataImpl;
import com.jalladex.persistence.data.pdf.PdfDataRepository;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao;
import com.jalladex.persistence.data.product.dao.ProductQuantityRepo;
import com.jalladex.persistence.data.product.dao.ProductQuantityRepoImpl;
import com.jalladex.persistence.data.search.SearchHistoryDao;
import com.jalladex.persistence.data.search.SearchHistoryImpl;
import com.jalladex.persistence.data.search.SearchHistoryRepository;

public class RepositoryModule {
    /**
     * The DAO is not checked for null; the caller decides what is passed in. The result is newly
     * constructed, so it is never null.
     */
    BarCodeRepository provideBarCodeRepository(BarCodeDao dao) {
        return new BarCodeImpl(dao);
    }

    PdfDataRepository providePdfDataRepository(PdfDao dao) {
        return new PdfDataImpl(dao);
    }

    SearchHistoryRepository provideSearchHistoryRepository(SearchHistoryDao dao) {
        return new SearchHistoryImpl(dao);
    }

    ProductQuantityRepo provideProductQuantityRepo(ProductQuantityDao dao) {
        return new ProductQuantityRepoImpl(dao);
    }
}
