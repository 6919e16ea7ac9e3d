/*
 * Supplies the persistence layer's DAOs, two repositories and a preferences file, starting from an
 * AppDatabase or a Context. Most DAOs are built by constructing their _Impl class around the
 * database. The page-components and user-address DAOs are instead obtained from the database
 * itself. The matching _Factory classes in this package call these methods.
 */
package app.persistence.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalladex.persistence.AppDatabase;
import com.jalladex.persistence.data.address.useraddress.UserAddressDao;
import com.jalladex.persistence.data.address.useraddress.UserAddressImpl;
import com.jalladex.persistence.data.address.useraddress.UserAddressRepository;
import com.jalladex.persistence.data.barcode.BarCodeDao;
import com.jalladex.persistence.data.barcode.BarCodeDao_Impl;
import com.jalladex.persistence.data.clpcomponent.PageComponentsDao;
import com.jalladex.persistence.data.clpcomponent.PageComponentsImpl;
import com.jalladex.persistence.data.clpcomponent.PageComponentsRepository;
import com.jalladex.persistence.data.pdf.PdfDao;
import com.jalladex.persistence.data.pdf.PdfDao_Impl;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao_Impl;
import com.jalladex.persistence.data.search.SearchHistoryDao;
import com.jalladex.persistence.data.search.SearchHistoryDao_Impl;

public class DatabaseModule {
    /**
     * Constructing the _Impl directly means each call yields a new DAO object bound to the given
     * database.
     */
    public BarCodeDao provideBarCodeDao(AppDatabase database) {
        return new BarCodeDao_Impl(database);
    }

    public PdfDao providePdfDao(AppDatabase database) {
        return new PdfDao_Impl(database);
    }

    public ProductQuantityDao provideProductQuantityDao(AppDatabase database) {
        return new ProductQuantityDao_Impl(database);
    }

    /**
     * Comes from the database's own accessor, so AppDatabase decides whether repeated calls share
     * one DAO.
     */
    public PageComponentsDao providePageComponentsDao(AppDatabase database) {
        return database.pageComponentsDao();
    }

    public PageComponentsRepository providePageComponentsRepository(PageComponentsDao dao) {
        return new PageComponentsImpl(dao);
    }

    public UserAddressDao provideUserAddressDao(AppDatabase database) {
        return database.userAddressDao();
    }

    public SearchHistoryDao provideSearchHistoryDao(AppDatabase database) {
        return new SearchHistoryDao_Impl(database);
    }

    /**
     * Package-private, so only this package can call it. Android returns the same
     * SharedPreferences object for a given file name within a process, so all callers share one
     * store.
     */
    SharedPreferences provideDatabasePreferences(Context context) {
        return context.getSharedPreferences("Database.preferences", Context.MODE_PRIVATE);
    }

    UserAddressRepository provideUserAddressRepository(UserAddressDao dao) {
        return new UserAddressImpl(dao);
    }
}
