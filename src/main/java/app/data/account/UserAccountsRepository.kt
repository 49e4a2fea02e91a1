/*
 * Keeps one cached list of (account, is-current) pairs: load fills it from the network on first
 * use, the query methods read it, and the booking-source methods move or read the current flag
 * without a request. refresh and close empty it.
 */
package app.data.account

import accounts.AccountProvider
import app.account.AccountType
import app.account.DomainAccount
import app.datasource.BookingLocalDataSource
import app.network.NetworkClient
import app.result.Result
import errors.ErrorInfo
import kotlin.coroutines.cancellation.CancellationException
import support.AccountRepository
import user.UserTypeChecker
import java.io.IOException
import result.ActionResult

/**
 * The signed-in user's accounts from the server ([AccountApi]), loaded once and kept until
 * [refresh] or [close]. The current account is the one the session is signed in with; as a
 * [BookingLocalDataSource] it is read from the accounts already loaded.
 */
class UserAccountsRepository(
    private val networkClient: NetworkClient<AccountApi>
) : AccountRepository, AccountProvider, UserTypeChecker, BookingLocalDataSource {

    /**
     * Null means not loaded yet.
     */
    @Volatile
    private var accounts: List<Pair<DomainAccount, Boolean>>? = null

    private suspend fun load(): Result<List<Pair<DomainAccount, Boolean>>> {
        // A cached list, even an empty one, is returned with no request.
        accounts?.let { return Result.Success(it) }
        val response = try {
            networkClient.api.getAccounts()
        } catch (exception: IOException) {
            return Result.Failure(ErrorInfo(exception.message))
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine stops; exceptions other than IO and
            // illegal-state ones propagate to the caller.
            throw exception
        } catch (exception: IllegalStateException) {
            return Result.Failure(ErrorInfo(exception.message))
        }
        val body = response.body()
        // A failed status or an empty body leaves the cache null, so the next call tries again.
        if (!response.isSuccessful || body == null) {
            return Result.Failure(ErrorInfo("Unable to load the accounts", response.code().toString()))
        }
        val loaded = body.mapNotNull { account ->
            val id = account.id ?: return@mapNotNull null
            // Entries with no id, or whose type matches no AccountType name exactly, are dropped.
            val type = AccountType.values().firstOrNull { it.name == account.type } ?: return@mapNotNull null
            DomainAccount(id, type, account.name, account.number, account.reference, account.userName) to account.current
        }
        accounts = loaded
        return Result.Success(loaded)
    }

    override suspend fun getAccounts(): List<DomainAccount> =
        (load() as? Result.Success)?.value?.map { it.first }.orEmpty()

    override suspend fun refresh() {
        accounts = null
        load()
    }

    override fun close() {
        accounts = null
    }

    /**
     * If the server flags no account as current, this fails even after a successful load.
     */
    override suspend fun getAccount(): Result<DomainAccount> = when (val result = load()) {
        is Result.Success -> result.value.firstOrNull { it.second }?.first?.let { Result.Success(it) }
            ?: Result.Failure(ErrorInfo("No account is selected"))
        is Result.Failure -> Result.Failure(result.error)
    }

    /**
     * A failure counts as not business; any type but PERSONAL counts as business.
     */
    override suspend fun isBusinessUser(): Boolean =
        (getAccount() as? Result.Success)?.value?.type.let { it != null && it != AccountType.PERSONAL }

    override fun saveBooking(bookings: DomainAccount): ActionResult {
        val loaded = accounts ?: return ActionResult.Failure(ErrorInfo("The accounts are not loaded"))
        // Only the account with a matching id stays current; an unknown id leaves none current.
        accounts = loaded.map { (account, _) -> account to (account.id == bookings.id) }
        return ActionResult.Success
    }

    override fun clearSavedBookings(): ActionResult {
        close()
        return ActionResult.Success
    }

    /**
     * Reads only the cache and never loads, so it fails until a load has succeeded.
     */
    override fun getCurrentBooking(): Result<DomainAccount> =
        accounts?.firstOrNull { it.second }?.first?.let { Result.Success(it) }
            ?: Result.Failure(ErrorInfo("No account is selected"))
}
