/*
 * Dialog fragment that inflates the try-reconnect layout through ImmersiveDialogFragment.
 */
package com.seldalin.funbelote.presentation.ui.main

import com.seldalin.funbelote.R
import com.seldalin.funbelote.presentation.ui.ImmersiveDialogFragment

class TryReconnectFragment : ImmersiveDialogFragment(R.layout.fragment_try_reconnect)
