package app.di

import di.AppComponent
import app.components.di3.ComponentsListener
import app.components.di3.ComponentsModule
import app.components2.ComponentDecorator
import app.components2.ComponentDecoratorSubcomponent
import app.di.preferences.PreferencesListener
import app.di.preferences.PreferencesModule
import app.viewholder.badge.BadgeModule
import app.viewholder.badge.BadgeSubcomponent
import app.viewholder.block.BlockModule
import app.viewholder.block.BlockSubcomponent
import app.viewholder.card.CardModule
import app.viewholder.card.CardSubcomponent
import app.viewholder.chip.ChipModule
import app.viewholder.chip.ChipSubcomponent
import app.viewholder.divider.DividerModule
import app.viewholder.divider.DividerSubcomponent
import app.viewholder.footer.FooterModule
import app.viewholder.footer.FooterSubcomponent
import app.viewholder.grid.GridItemModule
import app.viewholder.grid.GridItemSubcomponent
import app.viewholder.grid.GridModule
import app.viewholder.grid.GridSubcomponent
import app.viewholder.header.HeaderModule
import app.viewholder.header.HeaderSubcomponent
import app.viewholder.hero.HeroModule
import app.viewholder.hero.HeroSubcomponent
import app.viewholder.mosaic.MosaicModule
import app.viewholder.mosaic.MosaicSubcomponent
import app.viewholder.pager.PagerModule
import app.viewholder.pager.PagerSubcomponent
import app.viewholder.panel.PanelModule
import app.viewholder.panel.PanelSubcomponent
import app.viewholder.rail.RailModule
import app.viewholder.rail.RailSubcomponent
import app.viewholder.row.RowModule
import app.viewholder.row.RowSubcomponent
import app.viewholder.section.SectionModule
import app.viewholder.section.SectionSubcomponent
import app.viewholder.shelf.ShelfModule
import app.viewholder.shelf.ShelfSubcomponent
import app.viewholder.slot.SlotModule
import app.viewholder.slot.SlotSubcomponent
import app.viewholder.spotlight.SpotlightModule
import app.viewholder.spotlight.SpotlightSubcomponent
import app.viewholder.stack.StackModule
import app.viewholder.stack.StackSubcomponent
import app.viewholder.strip.StripModule
import app.viewholder.strip.StripSubcomponent
import app.viewholder.tabs.TabsModule
import app.viewholder.tabs.TabsSubcomponent
import app.viewholder.tile.TileModule
import app.viewholder.tile.TileSubcomponent
import dagger.Component

/**
 * AppComponent supplies the app-wide bindings. LifecycleRegistryFactory is built with one
 * particular holder, so each component instance serves exactly one view holder.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [LifecycleRegistryFactory::class]
)
/**
 * Each plus overload takes a module instance and returns a subcomponent that also sees this
 * component's bindings, including the holder's LifecycleRegistry. Overloads are chosen by
 * parameter type, so each module type can appear only once.
 */
interface ViewHolderComponent {

    // Factories for the subcomponents that view holders inject from
    fun plus(module: TileModule): TileSubcomponent
    /**
     * Return types are not all named as subcomponents. The declared return type is what the caller
     * injects through, for example ComponentsListener here and PreferencesListener below.
     */
    fun plus(module: ComponentsModule): ComponentsListener
    fun plus(module: CardModule): CardSubcomponent
    fun plus(module: PreferencesModule): PreferencesListener
    fun plus(module: RowModule): RowSubcomponent
    fun plus(module: GridModule): GridSubcomponent
    fun plus(module: PagerModule): PagerSubcomponent
    fun plus(module: StripModule): StripSubcomponent
    fun plus(module: PanelModule): PanelSubcomponent
    fun plus(module: SlotModule): SlotSubcomponent
    fun plus(module: BlockModule): BlockSubcomponent
    /**
     * ComponentDecorator is passed as the module itself, so the decorator instance provides the
     * bindings for its subcomponent.
     */
    fun plus(module: ComponentDecorator): ComponentDecoratorSubcomponent
    fun plus(module: ChipModule): ChipSubcomponent
    fun plus(module: BadgeModule): BadgeSubcomponent
    fun plus(module: SectionModule): SectionSubcomponent
    fun plus(module: ShelfModule): ShelfSubcomponent
    fun plus(module: RailModule): RailSubcomponent
    fun plus(module: StackModule): StackSubcomponent
    fun plus(module: TabsModule): TabsSubcomponent
    fun plus(module: GridItemModule): GridItemSubcomponent
    fun plus(module: HeaderModule): HeaderSubcomponent
    fun plus(module: FooterModule): FooterSubcomponent
    fun plus(module: DividerModule): DividerSubcomponent
    fun plus(module: SpotlightModule): SpotlightSubcomponent
    fun plus(module: HeroModule): HeroSubcomponent
    fun plus(module: MosaicModule): MosaicSubcomponent
}
