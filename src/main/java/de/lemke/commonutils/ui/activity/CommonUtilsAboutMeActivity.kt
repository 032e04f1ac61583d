package de.lemke.commonutils.ui.activity

import androidx.appcompat.app.AppCompatActivity

class CommonUtilsAboutMeActivity : AppCompatActivity()
