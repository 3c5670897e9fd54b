/*
 * Gives each page of ViewPagerAdapter the title at its position in titles.
 */
package app.ui

class TitleViewPagerAdapter : ViewPagerAdapter(){
    var titles : List<String> = arrayListOf()

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
