package app.ui

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the NavHostFragment with the given id in this activity's fragments; null
 * when no such fragment is attached (unlike [findNavController], which looks the view up).
 */
fun FragmentActivity.findNavHostController(@IdRes navHostId: Int): NavController? =
    (supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController
